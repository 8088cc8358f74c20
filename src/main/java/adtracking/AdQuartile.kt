package adtracking

// The ad quartiles the progress tracker reports: the player's own, which carry their fractions.
typealias AdQuartile = app.ads.QuartilePoint
