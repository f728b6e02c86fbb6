/*
 * ZoneRepository runs ZoneApi's blocking calls, turning an exception or missing data into null,
 * and ZoneViewModel calls it on IO from viewModelScope. Per zone id, the view model keeps modules
 * and flags in snapshot state maps and the page in a plain map. loadModules seeds zones the home
 * answer already filled, refresh resets the page to 1 and starts LoadZoneContinuation, and
 * loadMore appends pages until an empty one sets the page to 0. The Genres state loads the
 * category list, then one category's comics at a time.
 */
package app.comics

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wnacgtag.comics.common.model.ComicData
import com.wnacgtag.comics.common.model.home.MHome
import com.wnacgtag.comics.common.model.home.MModule
import com.wnacgtag.comics.common.model.home.MZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.mp.KoinPlatform

/** Reads the Discover data from the server; a failed request gives null. */
class ZoneRepository {
    private val api get() = KoinPlatform.getKoin().get<ZoneApi>()

    fun loadHome(): MHome? = runCatching { api.home().execute().body()?.data }.getOrNull()

    fun loadZone(zoneId: String, page: Int = 1): MZone? =
        runCatching { api.zone(mapOf("zoneId" to zoneId, "page" to page)).execute().body()?.data }.getOrNull()

    fun categories(): List<String>? = runCatching { api.categories().execute().body()?.data }.getOrNull()

    fun categoryComics(category: String): List<ComicData>? =
        runCatching { api.categoryComics(mapOf("category" to category)).execute().body()?.data }.getOrNull()
}

/** The Discover zones and each zone's modules, keyed by zone id, with their loading states. */
class ZoneViewModel(val repository: ZoneRepository = ZoneRepository()) : ViewModel() {
    val homeZones = mutableStateOf<List<MZone>>(emptyList())
    /**
     * A null entry and a missing one both read as no modules through modules().
     */
    val modulesMap = mutableStateMapOf<String, List<MModule>?>()
    val loadingMap = mutableStateMapOf<String, Boolean>()
    val emptyMap = mutableStateMapOf<String, Boolean>()
    val loadedMap = mutableStateMapOf<String, Boolean>()
    private val loadingMoreMap = mutableStateMapOf<String, Boolean>()
    /**
     * Page 0 marks a zone with nothing more to load; no entry counts as page 1.
     */
    private val pageMap = HashMap<String, Int>()

    /** The zones that the home answer already carries with their modules count as loaded. */
    fun loadModules(home: MHome?) {
        home?.zone.orEmpty().filter { it.module != null }.forEach {
            modulesMap[it.zoneId] = it.module
            loadedMap[it.zoneId] = true
        }
    }

    fun modules(zoneId: String): List<MModule> = modulesMap[zoneId].orEmpty()

    fun isError(zoneId: String) = emptyMap[zoneId] == true

    fun isRefreshing(zoneId: String) = loadingMap[zoneId] == true

    fun isLoadingMore(zoneId: String) = loadingMoreMap[zoneId] == true

    /**
     * A zone missing from homeZones never has more; one with no page entry has more whenever the
     * zone says so.
     */
    fun hasMore(zoneId: String) = homeZones.value.find { it.zoneId == zoneId }?.hasMore == true && pageMap[zoneId] != 0

    fun refresh(zoneId: String) {
        if (isRefreshing(zoneId)) return
        pageMap[zoneId] = 1
        viewModelScope.launch { LoadZoneContinuation(this@ZoneViewModel, zoneId).load() }
    }

    /** Appends the zone's next page of modules; an empty page means there are no more (page 0). */
    fun loadMore(zoneId: String) {
        if (isLoadingMore(zoneId) || !hasMore(zoneId)) return
        loadingMoreMap[zoneId] = true
        // Example: after refresh the page is 1, so loadMore asks for page 2 and, on a non-empty
        // answer, stores 2.
        val page = (pageMap[zoneId] ?: 1) + 1
        viewModelScope.launch {
            val more = withContext(Dispatchers.IO) { repository.loadZone(zoneId, page) }?.module
            // A failed request changes only the loading flag, so the next loadMore asks for the
            // same page.
            if (more != null) {
                modulesMap[zoneId] = modules(zoneId) + more
                pageMap[zoneId] = if (more.isEmpty()) 0 else page
            }
            loadingMoreMap[zoneId] = false
        }
    }

    /** The Genres tab: the categories, the selected one and its comics (null while loading or after a failure). */
    val categories = mutableStateOf<List<String>>(emptyList())
    val category = mutableStateOf("")
    val categoryComics = mutableStateOf<List<ComicData>?>(null)
    val categoryError = mutableStateOf(false)

    /** Loads the categories once, then the comics of the first. */
    fun loadCategories() {
        // A failure leaves the list empty, so a later call tries again; a successful empty answer
        // does the same.
        if (categories.value.isNotEmpty()) return
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) { repository.categories() }
            categoryError.value = list == null
            categories.value = list.orEmpty()
            list?.firstOrNull()?.let { loadCategory(it) }
        }
    }

    fun loadCategory(category: String) {
        this.category.value = category
        // Clearing the comics and the error first lets the screen show loading for the new
        // category.
        categoryComics.value = null
        categoryError.value = false
        viewModelScope.launch {
            val comics = withContext(Dispatchers.IO) { repository.categoryComics(category) }
            categoryError.value = comics == null
            categoryComics.value = comics
        }
    }
}
