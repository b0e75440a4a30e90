/*
 * Runs a snake game on a 16-by-16 grid and exposes it as a StateFlow of UiState, which starts as
 * the high score stored in SharedPreferences. The screen calls awaitStart to emit a one-off Start
 * event on events, then startGame, which runs gameLoop on the IO dispatcher. Every 150 ms gameLoop
 * applies any queued turn, checks for walls and for the body, moves the head and may place new
 * food. The move functions only queue a single-use NextDirection, which the loop reads on its next
 * tick. When the snake hits a wall or itself, gameOver stores a new best length and the state
 * becomes GameOver.
 */
package no.mivarex.minbank.features.transactiondetails.snake

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AnalyticsLogger
import logging.logScreen
import app.constants2.AttributeIdsF
import resources.Str

class SnakeViewModel(
    private val prefs: SharedPreferences,
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationContextService: ResourceProvider,
    private val multilogger: AnalyticsLogger
) : ViewModel() {

    /**
     * With a buffered channel, awaitStart's send does not wait for a collector until the buffer is
     * full, and receiveAsFlow hands each event to just one collector.
     */
    private val channel = Channel<BottomBarState>(Channel.BUFFERED)
    val events = channel.receiveAsFlow()
    /**
     * Reads the stored best score once, at construction, so the first screen can show it before
     * any game runs.
     */
    private val state = MutableStateFlow<UiState>(UiState.HighScore(highScore()))
    val uiState get() = state.asStateFlow()
    /**
     * Only nextHead takes this lock, around its own local arithmetic.
     */
    private val mutex = Mutex()

    init {
        multilogger.logScreen("SNAKE")
    }

    /**
     * Random.nextInt(maxSize) gives 0 to 15 for each coordinate, so new food always lies on the
     * grid; while no food is eaten, it stays where it was.
     */
    private fun nextFoodLocation(snakeEatFood: Boolean, state: UiState.GameRunning) =
        if (snakeEatFood) Pair(
            Random.Default.nextInt(maxSize), Random.Default.nextInt(
                maxSize
            )
        ) else {
            state.foodLocation
        }

    private fun randomFoodImage() = listOf(
        AttributeIdsF.snakeFoodFirst,
        AttributeIdsF.snakeFoodSecond,
        AttributeIdsF.snakeFoodThird,
        AttributeIdsF.snakeFoodFourth,
        AttributeIdsF.snakeFoodFifth
    ).random(
        Random.Default
    )

    /**
     * Returns null only for a direct reversal, such as LEFT while moving RIGHT. The same direction
     * or a perpendicular one passes, and the check is made against currentDirection, not against a
     * turn already queued.
     */
    private fun validDirection(
        newDirection: SnakeDirection, currentDirection: SnakeDirection
    ) = when (newDirection) {
        SnakeDirection.RIGHT -> if (currentDirection != SnakeDirection.LEFT) {
            newDirection
        } else null

        SnakeDirection.LEFT -> if (currentDirection != SnakeDirection.RIGHT) {
            newDirection
        } else null

        SnakeDirection.UP -> if (currentDirection != SnakeDirection.DOWN) {
            newDirection
        } else null

        SnakeDirection.DOWN -> if (currentDirection != SnakeDirection.UP) {
            newDirection
        } else null
    }

    /**
     * True when the head sits on an edge cell and faces outward, for example x = 15 while moving
     * RIGHT. The check runs on the state after the queued turn is applied, so the game ends before
     * the head leaves the grid.
     */
    private fun isWallCollision(state: UiState.GameRunning): Boolean {
        return (state.snake.first().first == 0 && state.currentDirection == SnakeDirection.LEFT) || (state.snake.first().second == 0 && state.currentDirection == SnakeDirection.UP) || (state.snake.first().first == maxSize - 1 && state.currentDirection == SnakeDirection.RIGHT) || (state.snake.first().second == maxSize - 1 && state.currentDirection == SnakeDirection.DOWN)
    }

    private suspend fun gameLoop() {
        state.update {
            UiState.GameRunning(
                foodLocation = Pair(5, 5),
                foodImage = AttributeIdsF.snakeFoodFirst,
                snake = listOf(Pair(7, 7)),
                currentDirection = SnakeDirection.RIGHT,
                nextDirection = null,
                snakeEatFood = false,
                snakeLength = 2
            )
        }
        // This local counter is the length used to trim the body, and it is copied into each new
        // state as snakeLength.
        var snakeLength = 2
        var isRunning = true
        // One game tick every 150 ms until the snake hits a wall or itself
        while (isRunning) {
            delay(150)
            state.update {
                when (it) {
                    // A state that is not GameRunning is replaced with a game over scored at the
                    // starting length of 2.
                    !is UiState.GameRunning -> gameOver(2)
                    else -> {
                        val state = it.applyNextDirection()
                        when {
                            isWallCollision(state) -> {
                                isRunning = false
                                // The score is the length before this tick, so a snake that never
                                // ate scores 2.
                                gameOver(it.snakeLength)
                            }
                            else -> {
                                val nextHead = state.nextHead()
                                val foodEaten = nextHead == state.foodLocation
                                if (foodEaten) {
                                    // Raising the length by one makes the take below keep one more
                                    // old segment, so the tail stays in place this tick and the
                                    // body grows by one cell.
                                    snakeLength += 1
                                }
                                when {
                                    // The check covers the whole current body, including the tail
                                    // cell that this move would drop.
                                    state.snake.contains(nextHead) -> {
                                        isRunning = false
                                        gameOver(it.snakeLength)
                                    }
                                    else -> state.copy(
                                        snake = listOf(nextHead) + state.snake.take(snakeLength - 1),
                                        snakeLength = snakeLength,
                                        snakeEatFood = foodEaten,
                                        foodLocation = nextFoodLocation(
                                            snakeEatFood = foodEaten, state = state
                                        ), foodImage = if (foodEaten) {
                                            randomFoodImage()
                                        } else {
                                            state.foodImage
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Moves the head one cell in the current direction, wrapping around the board
    private suspend fun UiState.GameRunning.nextHead(): Pair<Int, Int> {
        val head = snake.first()
        var x = 0
        var y = 0

        // On a 16 grid, a head at (0,3) moving LEFT gives (0 - 1 + 16) % 16 = 15. In gameLoop,
        // though, isWallCollision ends the game before such a move, so the modulo only keeps
        // values in 0..15.
        mutex.withLock {
            when (currentDirection) {
                SnakeDirection.RIGHT -> {

                    x = (head.first + 1 + maxSize) % maxSize
                    y = (head.second + 0 + maxSize) % maxSize
                }

                SnakeDirection.LEFT -> {
                    x = (head.first - 1 + maxSize) % maxSize
                    y = (head.second + 0 + maxSize) % maxSize
                }

                SnakeDirection.UP -> {
                    x = (head.first + 0 + maxSize) % maxSize
                    y = (head.second - 1 + maxSize) % maxSize
                }

                SnakeDirection.DOWN -> {
                    x = (head.first + 0 + maxSize) % maxSize
                    y = (head.second + 1 + maxSize) % maxSize
                }
            }
        }
        return Pair(x, y)
    }

    private fun UiState.GameRunning.applyNextDirection() =
        nextDirection?.consume()?.let { copy(currentDirection = it) } ?: this

    private fun changeDirection(direction: SnakeDirection) {
        state.update {
            when (it) {
                // Key presses before a game starts or after it ends are ignored.
                !is UiState.GameRunning -> it
                else -> {
                    // A later valid press within the same tick replaces an earlier one, since only
                    // one NextDirection is held.
                    validDirection(direction, it.currentDirection)?.let { direction ->
                        it.copy(nextDirection = NextDirection(direction))
                    } ?: it
                }
            }
        }
    }

    private fun gameOver(score: Int): UiState.GameOver {
        val currentHighScore = highScore()
        // Only a strictly higher score is stored, so tying the best score counts as a loss.
        val message = if (score > currentHighScore) {
            prefs.edit {
                putInt(highScoreKey, score)
            }
            applicationContextService.getString(Str.new_high_score)
        } else {
            applicationContextService.getString(Str.loser)
        }
        return UiState.GameOver(
            message = message,
            snakeLength = score,
            highScore = currentHighScore,
            gameScore = if (score > currentHighScore) GameScore.NEW_HIGH_SCORE else GameScore.YOU_LOOSE
        )
    }

    /**
     * Returns 0 when no score has been saved yet.
     */
    private fun highScore() = prefs.getInt(highScoreKey, 0)

    fun awaitStart() {
        viewModelScope.launch {
            channel.send(BottomBarState.Start)
        }
    }

    fun moveDown() = changeDirection(SnakeDirection.DOWN)

    fun moveLeft() = changeDirection(SnakeDirection.LEFT)

    fun moveRight() = changeDirection(SnakeDirection.RIGHT)

    fun moveUp() = changeDirection(SnakeDirection.UP)

    fun startGame() {
        // Each call launches a new gameLoop that first resets the state to a fresh game.
        viewModelScope.launch(dispatcherIo) {
            gameLoop()
        }
    }

    sealed interface BottomBarState {
        object Start : BottomBarState
    }

    sealed interface UiState {

        data class GameRunning(
            val foodLocation: Pair<Int, Int>,
            val foodImage: Int,
            val snake: List<Pair<Int, Int>>,
            val currentDirection: SnakeDirection,
            val nextDirection: NextDirection?,
            val snakeLength: Int,
            val snakeEatFood: Boolean
        ) : UiState

        data class GameOver(
            val message: String,
            val snakeLength: Int,
            val highScore: Int,
            val gameScore: GameScore
        ) : UiState

        data class HighScore(val highScore: Int) : UiState
    }

    enum class SnakeDirection {
        RIGHT, LEFT, UP, DOWN
    }

    enum class GameScore { NEW_HIGH_SCORE, YOU_LOOSE }

    /**
     * The mutable used flag makes each queued turn single-use, even though copies of the running
     * state share the same instance.
     */
    data class NextDirection(private val direction: SnakeDirection) {
        private var used: Boolean = false

        fun consume(): SnakeDirection? {
            return when {
                !used -> {
                    used = true
                    return direction
                }

                else -> null
            }
        }
    }

    companion object {
        private const val maxSize = 16
        private const val highScoreKey = "SNAKE_HIGHSCORE"
    }

}
