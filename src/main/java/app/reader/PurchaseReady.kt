package app.reader

import app.comics.PurchaseState

/** The chapter being opened needs no purchase. */
object PurchaseReady : PurchaseState()
