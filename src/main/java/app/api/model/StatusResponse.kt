package app.api.model

class StatusResponse : JsonMap(), StatusProvider {
    override val statusName: String?
        get() = getStringPath("status", "wwan_xt", "Name", "Value") ?: run {
            val status = this["status"]

            // An empty map or list yields null, and a non-string key or element fails the cast.
            when (status) {
                is Map<*, *> -> status.keys.firstOrNull()
                is List<*> -> status.lastOrNull()
                else -> null
            } as String?
        }

    companion object
}
