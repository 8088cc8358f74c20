// Stands in for the player SDK's playback event, serialized contextually, under the name "tracking.PlaybackEvent" (only its class is used).
package tracking

class PlaybackEvent
