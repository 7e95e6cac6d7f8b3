/*
 * Builds LiveData builder blocks that expose a local query as LiveData. The kind chooses which
 * observer's repository localSource to read, which LocalQueryLambda query to run and which
 * MappedFlow mapping to apply. The query flow runs on Dispatchers.IO, is mapped and turned into
 * LiveData with asLiveData. It is then passed to emitSource, so the builder's LiveData follows
 * that source for as long as the builder is active.
 */
package app.viewmodel2

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData

import data.local.LocalQueryLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LiveSourceLambda(
    val viewModel: LiveSourceViewModel,
    val kind: Int
) : suspend (LiveDataScope<Any?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        when (kind) {
            0 -> {
                val localSource = viewModel.accountObserver.repository.localSource
                val source = flow(LocalQueryLambda(localSource, 0)).flowOn(Dispatchers.IO)
                val data = MappedFlow(source, 27).asLiveData()
                scope.emitSource(data)
            }
            1 -> {
                val localSource = viewModel.eventsObserver.repository.localSource
                val source = flow(LocalQueryLambda(localSource, 2)).flowOn(Dispatchers.IO)
                val data = MappedFlow(source, 28).asLiveData()
                scope.emitSource(data)
            }
            else -> {
                val localSource = viewModel.sportsObserver.repository.localSource
                val source = flow(LocalQueryLambda(localSource, 3)).flowOn(Dispatchers.IO)
                val data = MappedFlow(source, 29).asLiveData()
                scope.emitSource(data)
            }
        }
    }
}
