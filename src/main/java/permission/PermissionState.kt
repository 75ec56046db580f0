/*
 * Result for one permission: its name, grant, and rationale flag.
 */
package permission

data class PermissionState(val name: String, val granted: Boolean, val shouldShowRationale: Boolean)
