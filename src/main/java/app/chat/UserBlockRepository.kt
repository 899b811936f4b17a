package app.chat

import app.block.BlockManager

interface UserBlockRepository {
    fun isBlocked(userId: String): Boolean

    class UserBlockRepositoryImpl : ApiCallHandler(), UserBlockRepository {

        /**
         * Answered locally by BlockManager.counselor(); this class never calls execute.
         */
        override fun isBlocked(userId: String): Boolean = BlockManager.counselor().isBlocked(userId)

    }
}
