package notification

import media.MediaItemRepository
import metadata.MetadataResolver

/** Shows the playback notification for the media in [mediaItemRepository], described by [metadataResolver]. */
class NotificationController(val mediaItemRepository: MediaItemRepository, val metadataResolver: MetadataResolver)
