// Stand-in for Firebase installations: the installation ID (FID) is kept in the store's data file.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

public final class InstallationsService implements InstallationsApi {
    public final Store store;

    public InstallationsService(File dataFile) {
        this.store = new Store(dataFile);
    }

    /**
     * The FID in the data file; a new one is written when the file is missing.
     */
    public String getId() throws IOException {
        Path path = store.getDataFile().toPath();
        if (!Files.exists(path)) {
            Files.writeString(path, UUID.randomUUID().toString());
        }
        return Files.readString(path);
    }

    public static final class Store {
        private final File dataFile;

        public Store(File dataFile) {
            this.dataFile = dataFile;
        }

        public File getDataFile() {
            return dataFile;
        }
    }
}
