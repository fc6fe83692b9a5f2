package lib.base.face.detect;

/**
 * Stand-in for the face-detection library's image cache: the camera screen leaves the captured
 * face here as Base64 JPEG text for the caller to upload.
 */
public final class FaceImageCache {

    public static String base64Image = "";
}
