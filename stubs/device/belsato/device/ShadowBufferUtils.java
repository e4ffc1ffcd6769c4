// Stand-in for the buffer functions of libGDX's native library.
package belsato.device;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.utils.BufferUtils;

@Implements(BufferUtils.class)
public class ShadowBufferUtils {

	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes);
	}

	/**
	 * Empty, unlike libGDX, which frees native memory here.
	 */
	@Implementation
	protected static void freeMemory(ByteBuffer buffer) {
	}

	// copies into the buffer from its index 0, whatever its position
	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		FloatBuffer floats;
		if (dst instanceof ByteBuffer) {
			ByteBuffer bytes = (ByteBuffer) dst;
			floats = bytes.duplicate().order(bytes.order()).clear().asFloatBuffer();
		} else {
			floats = ((FloatBuffer) dst).duplicate().clear();
		}
		floats.put(src, offset, numFloats);
	}
}
