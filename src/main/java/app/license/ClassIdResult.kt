package app.license

/** What the licence service gave for a protected stream; its [requestTransformer] changes the stream's key requests. */
class ClassIdResult(val requestTransformer: Any?)
