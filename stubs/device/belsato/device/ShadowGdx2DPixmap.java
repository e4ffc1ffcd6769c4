// Stand-in for the image functions of libGDX's native library: PNG decoding with javax.imageio
// into RGBA8888 pixels.
package belsato.device;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {

	private static final Map<Long, ByteBuffer> pixels = new HashMap<Long, ByteBuffer>();
	private static final Map<Long, int[]> sizes = new HashMap<Long, int[]>();
	private static long handles;

	private static ByteBuffer register(long[] nativeData, ByteBuffer buffer, int width, int height, int format) {
		long handle = ++handles;
		pixels.put(handle, buffer);
		sizes.put(handle, new int[] { width, height });
		nativeData[0] = handle;
		nativeData[1] = width;
		nativeData[2] = height;
		nativeData[3] = format;
		return buffer;
	}

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat)
			throws IOException {
		// Only formats that javax.imageio reads are decoded here, and any other format gives null.
		// libGDX decodes natively with its bundled image decoder, which also reads formats such as
		// JPEG and BMP.
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		if (image == null)
			return null;
		int width = image.getWidth(), height = image.getHeight();
		ByteBuffer rgba = ByteBuffer.allocateDirect(width * height * 4);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int argb = image.getRGB(x, y);
				rgba.putInt((argb << 8) | (argb >>> 24));
			}
		}
		rgba.flip();
		return register(nativeData, rgba, width, height, Gdx2DPixmap.GDX2D_FORMAT_RGBA8888);
	}

	@Implementation
	protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
		return register(nativeData, ByteBuffer.allocateDirect(width * height * 4), width, height, format);
	}

	@Implementation
	protected static void free(long pixmap) {
		pixels.remove(pixmap);
		sizes.remove(pixmap);
	}

	@Implementation
	protected static int getPixel(long pixmap, int x, int y) {
		int[] size = sizes.get(pixmap);
		if (x < 0 || y < 0 || x >= size[0] || y >= size[1])
			return 0;
		return pixels.get(pixmap).getInt((y * size[0] + x) * 4);
	}
}
