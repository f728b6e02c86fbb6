package app.callbacks

/** The reader's view model actions (see ReaderLambda). */
typealias ViewModelCallback = app.reader.ReaderLambda<Unit>
