// Stands in for the Bitmovin analytics ad sample under its R8 name: the fields an ad's details are copied into.
package K6

/**
 * Holds 33 untyped fields, each starting null and taking any value; nothing here reads or checks
 * them.
 */
class a_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null
    @JvmField var m: Any? = null
    @JvmField var n: Any? = null
    @JvmField var o: Any? = null
    @JvmField var p: Any? = null
    @JvmField var q: Any? = null
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var t: Any? = null
    @JvmField var u: Any? = null
    @JvmField var v_3: Any? = null
    @JvmField var w: Any? = null
    @JvmField var x: Any? = null
    @JvmField var y: Any? = null
    @JvmField var z: Any? = null
    @JvmField var A: Any? = null
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    @JvmField var D: Any? = null
    @JvmField var E: Any? = null
    @JvmField var F: Any? = null
    @JvmField var G: Any? = null
}
