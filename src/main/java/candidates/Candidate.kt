package candidates

/** One address a stream can be played from. */
class Candidate(val url: String)
