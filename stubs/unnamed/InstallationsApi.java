// Stand-in for Firebase installations' API interface.
package unnamed;

public interface InstallationsApi {
}
