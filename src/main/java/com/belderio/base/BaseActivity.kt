/*
 * Gives activities and fragments a view binding built by reflection from their own type argument.
 * The activity inflates it in onCreate and shows its root; the fragment inflates it in
 * onCreateView and runs onStarted before returning the root.
 */
package com.belderio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belderio.databinding.LayoutBinding
import java.lang.reflect.ParameterizedType

/**
 * Needs the caller's direct superclass to carry a concrete binding class with a LayoutInflater
 * constructor; otherwise the cast or getConstructor throws.
 */
@Suppress("UNCHECKED_CAST")
private fun <VB> Any.inflateBinding(inflater: LayoutInflater) = ((javaClass.genericSuperclass as ParameterizedType)
    .actualTypeArguments[0] as Class<*>).getConstructor(LayoutInflater::class.java).newInstance(inflater) as VB

abstract class BaseActivity<VB : LayoutBinding> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
    }
}

abstract class BaseFragment<VB : LayoutBinding> : Fragment() {

    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater)
        onStarted(savedInstanceState)
        return binding.root
    }

    open fun onStarted(savedInstanceState: Bundle?) {}
}
