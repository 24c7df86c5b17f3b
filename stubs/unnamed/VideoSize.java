package unnamed;

/**
 * Stand-in for the media engine's video size, with the pixel width to height ratio.
 */
public final class VideoSize {
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoSize(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
