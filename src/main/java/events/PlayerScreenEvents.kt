package events

import playerstate.PlayerUiEvent

// The player screen's events under the names its actions send them (app.ui.screen.EventAction, ValueEventAction)
typealias PrimaryActionEvent = PlayerUiEvent.TogglePlayPause
typealias RateChangeEvent = PlayerUiEvent.RateChange
typealias ExportEvent = PlayerUiEvent.Export
typealias ShareEvent = PlayerUiEvent.ShareRequested
typealias SaveEvent = PlayerUiEvent.SaveProgress
typealias ToggleEvent = PlayerUiEvent.AutoPlayToggled
typealias SpeedChangeEvent = PlayerUiEvent.SpeedChange
