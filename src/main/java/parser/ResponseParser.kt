package parser

import network.backendJson

/** Parses backend response bodies (JSON). */
class ResponseParser {
    val json = backendJson
}
