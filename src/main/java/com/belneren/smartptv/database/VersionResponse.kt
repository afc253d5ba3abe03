/*
 * Carries the version, payment and obsolescence fields of one reply and, separately, the device id
 * of another.
 */
package com.belneren.smartptv.database

/** The app-service answers of get-available-version.php and get-device-id.php. */
data class VersionResponse(
    val current_version: Int,
    val make_smaller_versions_obsolete: Int,
    val user_paid_state: Int,
    val obsolete_reason: String,
    val action_url: String,
    val force_user: Int
)

data class DeviceIdResponse(val device_id: String)
