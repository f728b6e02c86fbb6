package screens

/** The reader's comic values for an event (see ReaderLambda). */
typealias ReaderParams = app.reader.ReaderLambda<String?>
