package app.home

import com.wnacgtag.comics.common.model.home.MZone

/** A zone's value for an analytics event: kind 0 is its id, any other kind its name. */
class ZoneEventParam(private val zone: MZone, private val kind: Int) : () -> String {
    override fun invoke() = if (kind == 0) zone.zoneId else zone.zoneName
}
