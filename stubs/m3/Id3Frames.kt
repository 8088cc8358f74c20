// Stands in for media3's ID3 frames (androidx.media3.extractor.metadata.id3) under their R8 names, with the one-letter fields the code reads.
package m3

import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.id3.UrlLinkFrame

typealias a_2 = ApicFrame
typealias b_2 = BinaryFrame
typealias c_2 = ChapterFrame
typealias d_2 = ChapterTocFrame
typealias e_2 = CommentFrame
typealias f_2 = GeobFrame
typealias l = PrivFrame
typealias m_2 = TextInformationFrame
typealias n_2 = UrlLinkFrame

val Id3Frame.a: String get() = id

val ApicFrame.b: String get() = mimeType
val ApicFrame.c: String? get() = description
val ApicFrame.d: Int get() = pictureType
val ApicFrame.e: ByteArray get() = pictureData

val BinaryFrame.b: ByteArray get() = data

val ChapterFrame.b: String get() = chapterId
val ChapterFrame.c: Int get() = startTimeMs
val ChapterFrame.d: Int get() = endTimeMs
val ChapterFrame.e: Long get() = startOffset
val ChapterFrame.f: Long get() = endOffset
/**
 * Builds a new array from getSubFrame on each read, unlike media3, where the field is the frame's
 * own sub-frame array, so writing into the result leaves the frame unchanged.
 */
val ChapterFrame.g: Array<Id3Frame?> get() = Array(subFrameCount) { getSubFrame(it) }

val ChapterTocFrame.b: String get() = elementId
val ChapterTocFrame.c: Boolean get() = isRoot
val ChapterTocFrame.d: Boolean get() = isOrdered
val ChapterTocFrame.e: Array<String> get() = children
/**
 * This is also a fresh copy on each read, as with ChapterFrame's sub-frames.
 */
val ChapterTocFrame.f: Array<Id3Frame?> get() = Array(subFrameCount) { getSubFrame(it) }

val CommentFrame.b: String get() = language
val CommentFrame.c: String get() = description
val CommentFrame.d: String get() = text

val GeobFrame.b: String get() = mimeType
val GeobFrame.c: String get() = filename
val GeobFrame.d: String get() = description
val GeobFrame.e: ByteArray get() = data

val PrivFrame.b: String get() = owner
val PrivFrame.c: ByteArray get() = privateData

val TextInformationFrame.b: String? get() = description
val TextInformationFrame.c: String get() = value

val UrlLinkFrame.b: String? get() = description
val UrlLinkFrame.c: String get() = url
