package app.chat

import block.BlockManager

interface UserBlockRepository {
    fun isBlocked(userId: String): Boolean

    class UserBlockRepositoryImpl : ApiCallHandler(), UserBlockRepository {

        /**
         * Answered locally by BlockManager.getInstance(); this class never calls execute.
         */
        override fun isBlocked(userId: String): Boolean = BlockManager.getInstance().isBlocked(userId)

    }
}
