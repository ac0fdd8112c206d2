// Stand-in for Quilt Loader's ModContainer: the loaded mod handed to its init entrypoint.
package org.quiltmc.loader.api;

public interface ModContainer {
}
