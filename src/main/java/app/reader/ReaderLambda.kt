/*
 * Runs one reader action on the view model, or returns one comic value from it, chosen by kind;
 * the result is cast to T.
 */
package app.reader

import app.comics.ReaderViewModel

/** The reader's actions on its view model, and the comic values its events carry, picked by kind. */
typealias ViewModelAction = ReaderLambda<Unit>
typealias ReaderAction = ReaderLambda<Unit>
typealias ReaderParamLambda = ReaderLambda<String?>

/**
 * Kinds: 0 and 1 open the previous and the next chapter, 12 the next one only where there is one,
 * 10 loads again; 6, 8, 25 and 27 give the comic's id, 7, 9, 18, 26 and 28 its name.
 */
@Suppress("UNCHECKED_CAST")
class ReaderLambda<T>(val readerVM: ReaderViewModel, val kind: Int) : () -> T {
    override fun invoke(): T = when (kind) {
        0, 1 -> ChapterStepAction(readerVM, readerVM.chapterIndex, kind).invoke()
        // Kind 12 steps forward with kind 1 only when ChapterEdgeCheck kind 0 reports a next
        // chapter; otherwise it returns Unit.
        12 -> if (ChapterEdgeCheck(readerVM.pages, readerVM.chapterData.chapters, readerVM.chapterIndex, 0).invoke()) {
            ChapterStepAction(readerVM, readerVM.chapterIndex, 1).invoke()
        } else Unit
        10 -> readerVM.retry()
        // Any kind not matched above, not only those listed, returns the comic's name, or null
        // before the comic loads.
        6, 8, 25, 27 -> readerVM.mangaId
        else -> readerVM.chapterData.comics.value?.name
    } as T
}
