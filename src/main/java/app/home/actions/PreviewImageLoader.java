/*
 * Coroutine body that loads a preview image and its mask from file paths into bitmaps and stores
 * each bitmap together with its path on the shared view model. create builds a fresh instance
 * carrying the captured paths and view model for a new continuation, and invoke calls create and
 * then runs invokeSuspend at once, so the work finishes without suspending. Image and mask are
 * handled independently: an empty path clears that pair while the other may still load.
 */
package app.home.actions;

import android.graphics.BitmapFactory;

import com.valrebex.home.screens.home.viewmodel.SharedViewModel;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class PreviewImageLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final String imagePath;
   public final SharedViewModel viewModel;
   public final String maskPath;

   public PreviewImageLoader(String imagePath, SharedViewModel viewModel, String maskPath, kotlin.coroutines.Continuation continuation) {
      // Arity 2 matches the Function2 interface through which the scope and continuation arrive.
      super(2, continuation);
      this.imagePath = imagePath;
      this.viewModel = viewModel;
      this.maskPath = maskPath;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new PreviewImageLoader(this.imagePath, this.viewModel, this.maskPath, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Whatever invokeSuspend returns is dropped; callers always get Unit.
      PreviewImageLoader loader = (PreviewImageLoader) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
      loader.invokeSuspend(kotlin.Unit.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown here, before any view model field changes.
      kotlin.ResultKt.throwOnFailure(result);
      // An empty path clears the corresponding bitmap and path
      if (this.imagePath.length() == 0) {
         com.facebook.appevents.h_2.setMelbeRaImageBitmap(this.viewModel, null);
         com.facebook.appevents.h_2.setMelbeRaImagePath(this.viewModel, null);
      } else {
         // decodeFile returns null for an unreadable or undecodable file, so the path can be
         // stored next to a null bitmap. A null imagePath would already fail at the length check
         // above.
         com.facebook.appevents.h_2.setMelbeRaImageBitmap(this.viewModel, BitmapFactory.decodeFile(new File(this.imagePath).getAbsolutePath()));
         com.facebook.appevents.h_2.setMelbeRaImagePath(this.viewModel, this.imagePath);
      }

      if (this.maskPath.length() == 0) {
         com.facebook.appevents.h_2.setMelbeRaMaskBitmap(this.viewModel, null);
         com.facebook.appevents.h_2.setMelbeRaMaskPath(this.viewModel, null);
      } else {
         com.facebook.appevents.h_2.setMelbeRaMaskBitmap(this.viewModel, BitmapFactory.decodeFile(new File(this.maskPath).getAbsolutePath()));
         com.facebook.appevents.h_2.setMelbeRaMaskPath(this.viewModel, this.maskPath);
      }

      return kotlin.Unit.INSTANCE;
   }
}
