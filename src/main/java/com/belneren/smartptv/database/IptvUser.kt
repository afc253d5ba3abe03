package com.belneren.smartptv.database

/** The status answer of an Xtream account (player_api.php without an action). */
data class IptvUser(val user_info: UserInfo, val server_info: ServerInfo?)

data class UserInfo(
    val username: String?,
    val status: String?,
    val exp_date: String?,
    val is_trial: String?,
    val active_cons: String?,
    val max_connections: String?,
    val created_at: String?,
    val auth: Int?
)

data class ServerInfo(val url: String?, val port: String?, val timezone: String?)
