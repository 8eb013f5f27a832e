/*
 * Koin definitions for the team screens: all three view models are factories, so each injection
 * gets a new instance. Their use cases are resolved from bindings in other modules, and resolution
 * fails at runtime if those are absent.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.myteam.TeamAgentFollowUpsUseCase
import ee.pelrirex.domain.usecase.TeamContractorsUseCase
import ee.pelrirex.paygeeapp.myteam.MyTeamViewModel
import ee.pelrirex.paygeeapp.myteam.TeamAgentFollowUpDetailsViewModel
import ee.pelrirex.paygeeapp.myteam.TeamAgentFollowUpsViewModel
import org.koin.dsl.module

val myTeamModule =
    module {
        factory {
            MyTeamViewModel(get<TeamContractorsUseCase>())
        }

        // This is the only view model here that needs both use cases, and they are passed by
        // parameter name.
        factory {
            TeamAgentFollowUpsViewModel(
                agentFollowUpsUseCase = get<TeamAgentFollowUpsUseCase>(),
                contractorsUseCase = get<TeamContractorsUseCase>(),
            )
        }
        factory {
            TeamAgentFollowUpDetailsViewModel(useCase = get<TeamAgentFollowUpsUseCase>())
        }
    }
