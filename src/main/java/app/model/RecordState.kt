package app.model

/**
 * States of a voice recording: ready to record, starting, recording, stopped (a take to play)
 * and playing it back.
 */
enum class RecordState {
    READY, START, RECORDING, STOP, PLAY
}
