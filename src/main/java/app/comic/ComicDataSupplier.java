/*
 * Builds on demand a new list of ComicData from one of the three comic lists held by a
 * ComicViewModel, and kind picks which list. The list's value is read at the moment invoke runs,
 * so each call reflects what the view model holds then, not what it held when the supplier was
 * built. Each ComicsPo becomes exactly one ComicData, in the same order. An empty source gives an
 * empty list.
 */
package app.comic;

import com.wnacgtag.comics.common.model.ComicData;
import com.britevo.comics.model.po.ComicsPo;

import app.comics.ComicViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import of.e0_2;

public final class ComicDataSupplier implements Function0 {
    /**
     * Picks the source list: 0 reads primaryComics, 1 reads secondaryComics, and any other value
     * reads tertiaryComics.
     */
    public final int kind;
    public final ComicViewModel source;

    public ComicDataSupplier(ComicViewModel comicViewModel, int i) {
        this.kind = i;
        this.source = comicViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The list's value must be non-null, because a null value throws before any item
                // is mapped.
                Iterable iterable = (Iterable) this.source.primaryComics.getValue();
                // collectionSizeOrDefault sizes the list to the source's size when the source is a
                // Collection, and to 10 otherwise. For example, 25 comics give an initial capacity
                // of 25.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ComicsPo comicsPo : (Iterable<ComicsPo>) iterable) {
                    // Copies id, cover, author, name, description, category, sketch and vip flag.
                    // The fourth and fifth arguments are null and the two trailing longs are 0 for
                    // every item.
                    arrayList.add(new ComicData(comicsPo.getMangaId(), comicsPo.getCover(), comicsPo.getAuthor(), null, null, comicsPo.getName(), comicsPo.getDescription(), comicsPo.getCategory(), comicsPo.getSketch(), comicsPo.getVipBook(), 0L, 0L));
                }
                return arrayList;
            case 1:
                Iterable iterable2 = (Iterable) this.source.secondaryComics.getValue();
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (ComicsPo comicsPo2 : (Iterable<ComicsPo>) iterable2) {
                    arrayList2.add(new ComicData(comicsPo2.getMangaId(), comicsPo2.getCover(), comicsPo2.getAuthor(), null, null, comicsPo2.getName(), comicsPo2.getDescription(), comicsPo2.getCategory(), comicsPo2.getSketch(), comicsPo2.getVipBook(), 0L, 0L));
                }
                return arrayList2;
            default:
                Iterable iterable3 = (Iterable) this.source.tertiaryComics.getValue();
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (ComicsPo comicsPo3 : (Iterable<ComicsPo>) iterable3) {
                    arrayList3.add(new ComicData(comicsPo3.getMangaId(), comicsPo3.getCover(), comicsPo3.getAuthor(), null, null, comicsPo3.getName(), comicsPo3.getDescription(), comicsPo3.getCategory(), comicsPo3.getSketch(), comicsPo3.getVipBook(), 0L, 0L));
                }
                return arrayList3;
        }
    }
}
