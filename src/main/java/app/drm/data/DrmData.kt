/*
 * Pairs raw DRM bytes with their DrmType, comparing instances by content.
 */
package app.drm.data

class DrmData(
    val data: ByteArray,
    val type: DrmType,
) {
    /**
     * Compares array contents rather than references, so two instances with equal bytes and the
     * same type are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DrmData

        if (!data.contentEquals(other.data)) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Hashes the array's contents so that the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrmData(data=${data.contentToString()}, type=$type)"
    }
}
