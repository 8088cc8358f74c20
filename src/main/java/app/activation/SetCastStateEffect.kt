/*
 * Forwards the state of a SetCastState event to the user repository as a CastStateUpdate with an
 * empty string.
 */
package app.activation

class SetCastStateEffect(private val action: ViewEvent, private val viewModel: MainViewModel) {
    suspend operator fun invoke()
    {
        viewModel.userRepository.send(CastStateUpdate(
            (action as SetCastState).state,
            ""
        ))
    }
}
