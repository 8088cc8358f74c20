package session

import preferences.ProtoStorage
import usecase.AccountUseCase

/** Keeps the playback session's values in the typed stores. */
class SessionManager(val protoStorage: ProtoStorage, val accountUseCase: AccountUseCase)
