package app.api.model

class StatusResponse : JsonMap(), StatusProvider {
    override val statusName: String?
        get() = getStringPath("status", "wwan_xt", "Name", "Value") ?: run {
            val status = this["status"]

            // An empty map or list throws, and a non-string key or element fails the cast.
            when (status) {
                is Map<*, *> -> status.keys.first()
                is List<*> -> status.last()
                else -> null
            } as String?
        }

    companion object
}
