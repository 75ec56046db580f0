/*
 * Groups small helpers: starting a suspend lambda as a continuation without dispatching it,
 * creating, deleting and copying files, reading a stream as UTF-8 text, and rendering names and
 * paths from the Kotlin reflection descriptor model. The coroutine helpers build a continuation
 * whose first resume runs the lambda and whose second resume hands the lambda's result on to the
 * completion. intercepted() can then wrap such a continuation with its context's interceptor. The
 * file and stream helpers catch any exception and print its stack trace instead of throwing. They
 * then return null, an empty string or the File as far as it got.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("CoroutineIoUtils")

package util

import app.application.App2
import app.diary.model.ContentAudioItem
import app.diary.model.ContentItem
import app.diary.model.ContentPhotoItem
import app.diary.model.ContentVideoItem
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.intrinsics.intercepted as interceptedByContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.charset.StandardCharsets

/**
 * Returns quietly when the condition holds and otherwise throws IllegalStateException carrying the
 * message, so a precondition fits on one line.
 */
fun requireTrue(condition: Boolean, message: String) {

    if (condition) return

    throw IllegalStateException(message)
}

@Suppress("UNCHECKED_CAST")
public fun <T> (suspend () -> T).createCoroutineUnintercepted(
    completion: Continuation<T>
): Continuation<Unit> {
    // A suspend lambda that is already a BaseContinuationImpl builds its own state machine;
    // only other function objects get wrapped.
    if (this is BaseContinuationImpl) {
        // create builds the lambda's own state machine bound to completion, so no wrapper object
        // is needed.
        return create(completion)
    }
    val context = completion.context
    // label: 0 before the block runs, 1 once it has been started, 2 once completed
    return if (context === EmptyCoroutineContext)
        // RestrictedContinuationImpl accepts only EmptyCoroutineContext, which is why the identity
        // check picks it; every other context goes to ContinuationImpl, which keeps the context.
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        // On the first resume getOrThrow rethrows a failure passed in before the
                        // body runs. Otherwise the lambda is called as a plain function taking
                        // this continuation, so any suspension inside it later resumes this object
                        // rather than the completion.
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as (Continuation<T>) -> Any?).invoke(this)
                    }
                    1 -> {
                        label = 2
                        // Reached only when the lambda suspended; its eventual result is returned,
                        // or its failure rethrown, so BaseContinuationImpl passes it on to
                        // completion. If the lambda finished without suspending, branch 0 already
                        // returned its value.
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
        }
    else
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        // Same steps as the restricted variant above; here the context is kept, so
                        // the continuation can be intercepted.
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as (Continuation<T>) -> Any?).invoke(this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
        }
}

@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    if (this is BaseContinuationImpl) {
        // Same as the receiverless overload, except that receiver is passed as the lambda's first
        // argument on the first resume.
        return create(receiver, completion)
    }
    val context = completion.context
    // label: 0 before the block runs, 1 once it has been started, 2 once completed
    return if (context === EmptyCoroutineContext)
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as (R, Continuation<T>) -> Any?).invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
        }
    else
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        (this@createCoroutineUnintercepted as (R, Continuation<T>) -> Any?).invoke(receiver, this)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("This coroutine had already completed")
                }
        }
}

/**
 * Creates missing parent directories and then an empty file at filePath. An existing file is kept
 * as it is, because createNewFile does nothing in that case. Any exception is printed and null is
 * returned.
 */
fun createFile(filePath: String): File? {
    try {

        var file = File(filePath)

        if(!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }

        file.createNewFile()

        return file
    }
    catch (e: Exception) {
        e.printStackTrace()
    }

    return null
}

/**
 * Only photo, audio and video items give a path here; any other ContentItem leaves file null, and
 * nothing is deleted.
 */
fun deleteFile(item: ContentItem) {
    try {
        var file:File? = null

        if(item is ContentPhotoItem) {
            file = File(item.path)
        }
        else
        if(item is ContentAudioItem) {
            file = File(item.path)
        }
        else
        if(item is ContentVideoItem) {
            file = File(item.path)
        }

        // A missing file is skipped rather than treated as an error.
        if(file != null && file.exists()) {
            file.delete()
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Merges the name sets of the given scopes.
 * Returns null as soon as one scope returns null.
 */
internal fun Iterable<MemberScope>.unionOfSets(): Set<Name>? {
    val result = HashSet<Name>()
    for (scope in this) {
        // For scopes yielding {A, B} and {B, C} the result is {A, B, C}, with duplicates collapsed
        // by the HashSet. A null from any scope discards the names already gathered.
        val names = scope.getClassifierNames() ?: return null
        result.addAll(names)
    }
    return result
}

/**
 * Decodes the whole stream as UTF-8 in 1024-char chunks until the end of the stream; the stream is
 * not closed here. Any exception prints its trace and returns an empty string, and text read so
 * far is dropped.
 */
fun InputStream.readText(): String {
    try {
        val bufferSize = 1024
        val buffer = CharArray(bufferSize)
        val out = StringBuilder()

        val `in` = InputStreamReader(this, StandardCharsets.UTF_8)

        while (true) {
            val rsz = `in`.read(buffer, 0, buffer.size)
            // read returns -1 at the end of the stream; a count of 0 also ends the loop.
            if (rsz <= 0) break

            out.append(buffer, 0, rsz)
        }

        return out.toString()
    }
    catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

/**
 * Only a ContinuationImpl carries a context whose interceptor can wrap it. Any other continuation,
 * including a RestrictedContinuationImpl, is returned unchanged.
 */
internal inline fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.interceptedByContext() ?: this

/**
 * Enum classes are excluded even when their modality is FINAL.
 */
fun ClassDescriptor.isFinalClass(): Boolean = modality == Modality.FINAL && kind != ClassKind.ENUM_CLASS

/**
 * A property with no getter descriptor is treated as a plain Java field.
 */
fun PropertyDescriptor.isJavaField(): Boolean = getter == null

/**
 * ext is appended as given, so it carries its own dot. For example, ext ".jpg" at 12345 ms gives
 * filesDir/attachments/attr_12345.jpg.
 */
fun getAttachmentFile(ext: String): File {
    val fileDir = File(
        App2.appContext.filesDir,
        "attachments"
    )

    if(!fileDir.exists()) fileDir.mkdirs()

    val filename = "attr_" + System.currentTimeMillis() + ext

    val outFile = File(fileDir, filename)
    try { //保证文件存在
        outFile.createNewFile()
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
    // The File is returned even if createNewFile failed, so callers always get a path.
    return outFile
}

/**
 * Throws with the message followed by " is null", so "user" gives "user is null". A non-null value
 * passes, but nothing is returned and no smart cast reaches the caller.
 */
internal fun Any?.checkNotNull(lazyMessage: String) {
    if (this == null) throw IllegalStateException("$lazyMessage is null")
}

/**
 * Backticks are added when a name is a Kotlin keyword or has a character other than a letter,
 * digit or underscore; special names stay as they are. For example, "when" gives `when`, "my-name"
 * gives `my-name`, and "foo_1" stays foo_1.
 */
internal fun Name.render(): String =
    if (!isSpecial && (asString() in KeywordStringsGenerated.KEYWORDS || asString().any { !it.isLetterOrDigit() && it != '_' })) "`${asString()}`" else asString()

/**
 * Each rendered segment is joined with a dot before it, except the first. For example, [a, fun, b]
 * gives a.`fun`.b, and an empty list gives "".
 */
public fun renderPath(pathSegments: List<Name>): String =
    pathSegments.fold(StringBuilder()) { acc: StringBuilder, name ->
        if (acc.isNotEmpty()) acc.append(".")
        acc.append(name.render())
    }.toString()

/**
 * Builds the half-open range [start, end) as start..end-1. For example, (2, 5) gives 2..4, and (3,
 * 3) gives the empty 3..2. When end is Int.MIN_VALUE, end - 1 would wrap to Int.MAX_VALUE, so
 * EMPTY is returned instead.
 */
public fun IntRange(start: Int, end: Int): IntRange {

    if (end <= Int.MIN_VALUE) return IntRange.EMPTY

    return kotlin.ranges.IntRange(start, end - 1)
}

/**
 * Copies in 1024-byte chunks, replacing any existing content of outFile, and closes both streams
 * in finally whether or not the copy succeeds. Any failure is printed and not thrown.
 */
fun InputStream.copyToFile(outFile: File) {
    try {
        val inStream = this
        val outStream: OutputStream = FileOutputStream(outFile)
        try {
            val buffer = ByteArray(1024)

            var bytesRead = 0
            // also stores the count before the comparison, so write uses exactly the bytes just
            // read; -1 at the end of the stream stops the loop.
            while (0 < inStream.read(buffer).also { bytesRead = it }) {
                outStream.write(buffer, 0, bytesRead)
            }
        } finally {
            inStream.close()
            outStream.close()
        }
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
}
