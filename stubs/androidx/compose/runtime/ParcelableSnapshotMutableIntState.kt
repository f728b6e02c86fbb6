// Stand-in for Android Compose's parcelable int state (Android-only; desktop Compose has the same
// state without the Parcelable part): the state that mutableIntStateOf makes.
package androidx.compose.runtime

typealias ParcelableSnapshotMutableIntState = MutableIntState
