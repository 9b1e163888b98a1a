/*
 * Shows the ItemTitleDescriptionBinding layout as its whole content and does nothing else.
 */
package com.alterel.ultra.cmu_activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ItemTitleDescriptionBinding

class CmuBottomActivity : AppCompatActivity() {

    private lateinit var binding: ItemTitleDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The binding stays in a field so its views remain reachable after onCreate.
        binding = ItemTitleDescriptionBinding.inflate(layoutInflater)

        setContentView(binding.root)

    }

}
