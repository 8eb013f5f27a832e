/*
 * Fetched is the team screen state that carries loaded team data, its contractors and a chart.
 */
package ee.pelrirex.paygeeapp.myteam

import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.TeamData

data class Fetched(val teamData: TeamData,
                   val contractors: List<Contractor>,
                   val chart: Chart) : TeamFragmentState()
