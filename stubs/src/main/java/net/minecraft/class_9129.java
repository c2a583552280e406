// Minecraft stand-in: RegistryByteBuf, bytes written and then read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public final class class_9129 extends ByteArrayOutputStream {
    private int readerIndex;

    public byte readByte() {
        if (readerIndex >= count) {
            throw new IndexOutOfBoundsException("no byte left to read");
        }
        return buf[readerIndex++];
    }
}
