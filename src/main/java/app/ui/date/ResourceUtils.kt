/*
 * Gathers small helpers: starting coroutines, a Compose timer that dismisses after a delay, file
 * I/O, and converting ID3 metadata frames into player-API frame objects. The file I/O covers
 * memory-mapping a content URI, copying a raw resource or stream into a file, and creating a
 * uniquely named cache file. copyRawResource hands its opened stream to copyStreamToFile. Both
 * rely on closeQuietly in their finally blocks to release streams without masking the outcome.
 */
package app.ui.date

import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.common.Metadata.Entry
import androidx.media3.common.Metadata
import com.bitmovin.player.api.metadata.id3.BinaryFrame
import com.bitmovin.player.api.metadata.id3.PrivFrame
import com.bitmovin.player.api.metadata.id3.ChapterFrame
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.metadata.id3.ApicFrame
import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import com.bitmovin.player.api.metadata.id3.GeobFrame
import com.bitmovin.player.api.metadata.id3.CommentFrame
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.StrictMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import m3.*
import n2.a

/**
 * Creates the coroutine bound to receiver without starting it and without dispatcher interception;
 * nothing runs until the returned continuation is resumed, and completion receives the block's
 * result.
 */
fun <R, T> createCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Continuation<Unit> =
	block.createCoroutineUnintercepted(receiver, completion)

/**
 * Wraps the continuation with its context's interceptor, so resuming it goes through the
 * dispatcher.
 */
fun <T> interceptedContinuation(continuation: Continuation<T>): Continuation<T> =
	continuation.intercepted()

@Composable
fun DismissAfterDelay(timeout: Duration = 2.seconds, onDismiss: () -> Unit) {
	// Keyed on Unit, so the timer starts once per entry into composition and recomposition does
	// not restart it; leaving composition cancels the delay and onDismiss is then never called.
	LaunchedEffect(Unit) {
		kotlinx.coroutines.delay(timeout)
		onDismiss()
	}
}

/**
 * Returns a read-only map of the whole content, or null when the resolver gives no descriptor or
 * an IOException occurs.
 */
fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
	val contentResolver = context.contentResolver
	return try {
		// The descriptor and stream are both closed on exit, but a mapping stays valid after its
		// channel closes, so the buffer can still be returned.
		contentResolver.openFileDescriptor(uri, "r", null)?.use { parcelFileDescriptor ->
			SentryFileInputStream.Factory.create(
				FileInputStream(parcelFileDescriptor.fileDescriptor),
				parcelFileDescriptor.fileDescriptor
			).use { fileInputStream ->
				val channel = fileInputStream.channel
				// Maps from offset 0 for the full size, so a 4096-byte file yields a 4096-byte
				// buffer.
				channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
			}
		}
	} catch (e: IOException) {
		null
	}
}

/**
 * Runs the block at once on the current thread; it returns the result if no suspension happens, or
 * the COROUTINE_SUSPENDED marker, in which case completion gets the result later.
 */
fun <R, T> invokeWithCompletion(function: suspend R.() -> T, receiver: R, completion: Continuation<T>): Any? {
	return function.startCoroutineUninterceptedOrReturn(receiver, completion)
}

/**
 * Accepts null and swallows only IOException from close, so finally blocks can call it without
 * hiding an earlier exception; other exception types still propagate.
 */
fun closeQuietly(closeable: java.io.Closeable?) {
	if (closeable != null) {
		try {
			closeable.close()
		} catch (e: IOException) {
			// Closing failures are ignored.
		}
	}
}

/**
 * Exceptions from openRawResource, such as an unknown id, are not caught here and propagate after
 * the finally block runs; otherwise the copy's boolean is returned.
 */
fun copyRawResource(file: File, resources: Resources, id: Int): Boolean {
	var inputStream: InputStream? = null
	return try {
		inputStream = resources.openRawResource(id)
		copyStreamToFile(stream = inputStream, file = file)
	} finally {
		closeQuietly(inputStream)
	}
}

/**
 * Ordinal 0 maps to 2048, 1 to 64 and 2 to 256; any other ordinal throws.
 */
fun k7.a_2.toFlags(): Int {
	return when (ordinal) {
		0 -> 2048
		1 -> 64
		2 -> 256
		else -> throw NoWhenBranchMatchedException()
	}
}

/**
 * Converts recursively; every frame kind not matched, including InternalFrame and MlltFrame,
 * yields null.
 */
fun mapId3Frame(frame: Id3Frame): F7.g_2? {
	return when (frame) {
		is m3.a_2 -> ApicFrame(frame.b, frame.c, frame.d, frame.e)
		is m3.b_2 -> BinaryFrame(frame.a, frame.b)
		is m3.c_2 -> {
			// Null entries and sub-frames that convert to null are dropped, so the result can be
			// shorter than the source array.
			val subFrames = (0 until frame.g.size)
				.mapNotNull { frame.g[it] }
				.mapNotNull { mapId3Frame(it) }
				.toTypedArray()
			ChapterFrame(frame.b, frame.c, frame.d, frame.e, frame.f, subFrames)
		}
		is m3.d_2 -> {
			val subFrames = (0 until frame.f.size)
				.mapNotNull { frame.f[it] }
				.mapNotNull { mapId3Frame(it) }
				.toTypedArray()
			ChapterTocFrame(frame.b, frame.c, frame.d, frame.e, subFrames)
		}
		is m3.e_2 -> CommentFrame(frame.b, frame.c, frame.d)
		is m3.f_2 -> GeobFrame(frame.b, frame.c, frame.d, frame.e)
		is m3.l -> PrivFrame(frame.b, frame.c)
		is m3.m_2 -> TextInformationFrame(frame.a, frame.b, frame.c)
		is m3.n_2 -> UrlLinkFrame(frame.a, frame.b, frame.c)
		is InternalFrame -> null
		is MlltFrame -> null
		else -> null
	}
}

/**
 * Copies into a fresh ArrayList, skipping null entries.
 */
fun nonNullEntries(metadata: Metadata): ArrayList<Entry> =
	(0 until metadata.a.size).mapNotNullTo(ArrayList()) { metadata.a[it] }

/**
 * Returns null when there is no cache directory or none of the 100 candidate names can be newly
 * created.
 */
fun createTempFontFile(context: Context): File? {
	val cacheDir = context.cacheDir ?: return null
	// Process and thread ids keep concurrent callers apart; pid 1200 and tid 7 give names
	// ".font1200-7-0" through ".font1200-7-99".
	val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
	for (i in 0 until 100) {
		val file = File(cacheDir, prefix + i)
		try {
			// createNewFile is atomic and returns false for an existing file, so a taken name or
			// an IOException moves on to the next index.
			if (file.createNewFile()) return file
		} catch (e: IOException) { }
	}
	return null
}

/**
 * Overwrites the file rather than appending; returns true on success or false after logging an
 * IOException, and leaves the input stream open for the caller.
 */
fun copyStreamToFile(stream: InputStream, file: File): Boolean {
	// Disk writes are permitted on this thread only for the copy; the finally block restores the
	// previous policy even on failure.
	val oldPolicy = StrictMode.allowThreadDiskWrites()
	var fileOutputStream: FileOutputStream? = null
	return try {
		fileOutputStream = SentryFileOutputStream.Factory.create(
			FileOutputStream(file, false),
			file,
			false
		)
		val buffer = ByteArray(1024)
		var bytesRead: Int
		// read returns -1 at end of stream, and each write uses the exact count read, so a
		// 2500-byte stream is written as 1024, 1024 and 452 bytes.
		while (stream.read(buffer).also { bytesRead = it } != -1) {
			fileOutputStream.write(buffer, 0, bytesRead)
		}
		true
	} catch (e: IOException) {
		SentryLogcatAdapter.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
		false
	} finally {
		closeQuietly(fileOutputStream)
		StrictMode.setThreadPolicy(oldPolicy)
	}
}
