package app.manga.ui

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** The pager's page scroll connection, kept as one remembered object. */
class PagerNestedScrollConnection(val connection: NestedScrollConnection) : NestedScrollConnection by connection
