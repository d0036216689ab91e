package com.bravelin.easyscript.biz.login

import kotlinx.coroutines.launch

// Waits one second, then either resets the countdown or schedules the next tick.
suspend fun countDown(viewModel: LoginViewModel) {
    kotlinx.coroutines.delay(1000)
    // Reaching zero restores 60 seconds so the next request starts a full countdown.
    if (--viewModel.countdownSeconds <= 0) {
        viewModel.verifyJob?.cancel()
        viewModel.countdownSeconds = 60
    } else {
        viewModel.verifyJob = viewModel.launch{ countDown(viewModel) }
    }
}
