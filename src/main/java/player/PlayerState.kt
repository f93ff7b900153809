package player

import model.MovieEntry

/** What the player screen plays. */
class PlayerState(@JvmField var movie: MovieEntry?)
