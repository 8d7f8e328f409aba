/*
 * What the CustomPermissions screen asks of its dependency component; it takes nothing injected.
 */
package unnamed;

public interface CustomPermissionsEntryPoint {
}
