package urlselection

import candidates.Candidate

/** Picks the address to play from the candidates; [strategy] may pick none, and then the first one is used. */
class UrlSelector(val strategy: SelectionStrategy)

/** Picks one of the candidates, or none. */
fun interface SelectionStrategy {
    fun select(candidates: List<Candidate>): Candidate?
}
