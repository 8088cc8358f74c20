package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Where the app stands after its start checks. NO_OP until the first check ends and ACTIVE when
 * the main screen may show; every later value routes to the init-error screen.
 */
@Serializable
enum class ApplicationStatus {
    NO_OP,
    ACTIVE,
    OFFLINE,
    ERROR,
    FORCE_UPDATE,
    OPTIONAL_UPDATE,
    MAINTENANCE,
    NOT_AVAILABLE,
}
