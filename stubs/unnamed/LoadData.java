package unnamed;

/**
 * Stand-in for the media engine's media load data: the type of the data loaded.
 */
public final class LoadData {
    public final int dataType;

    public LoadData(int dataType) {
        this.dataType = dataType;
    }
}
