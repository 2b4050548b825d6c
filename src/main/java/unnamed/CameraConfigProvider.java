/*
 * Builds the option bundle for one of three camera use cases, chosen by an int: 1 for image
 * capture, 2 for preview, anything else for image analysis. The constructor rejects a bundle that
 * already names another use case's target class. It then writes the capture type and target class,
 * and a generated target name only when none is stored; preview also gets a default mirror mode.
 * Later calls such as setTargetRotation add options to the same bundle, and createUseCase or
 * createPreview wrap OptionsBundle.from of it in a typed config.
 */
package unnamed;

import java.util.UUID;

public final class CameraConfigProvider implements UseCaseConfigBuilder {
   public final MutableOptionsBundle config;
   public int configType;

   public CameraConfigProvider(MutableOptionsBundle bundle, int type) {
      this.configType = type;
      Object targetName = null;
      switch (type) {
         case 1:
            {
               this.config = bundle;
               ConfigOption classOption = TargetConfig.OPTION_TARGET_CLASS;
               Object storedClass = null;
               // A missing option surfaces as IllegalArgumentException; it is swallowed so an
               // absent class counts as null and passes the check below.
               try {
                  storedClass = bundle.retrieveOption(classOption);
               } catch (IllegalArgumentException e) {
               }

               Class targetClass = (Class)storedClass;
               // Only a different stored class fails; a matching class is simply written again
               // below.
               if (targetClass != null && !targetClass.equals(ImageCapture.class)) {
                  SwitchAdapter.throwIllegalArgumentTriple("Invalid target class configuration for ", this, ": ", targetClass);
                  throw null;
               }

               this.config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.IMAGE_CAPTURE);
               MutableOptionsBundle target = this.config;
               target.insertOption(TargetConfig.OPTION_TARGET_CLASS, ImageCapture.class);
               ConfigOption nameOption = TargetConfig.OPTION_TARGET_NAME;
               try {
                  targetName = target.retrieveOption(nameOption);
               } catch (IllegalArgumentException e) {
               }

               // A caller-supplied name is kept. Otherwise the name is the canonical class name, a
               // hyphen and a random UUID, so each new configuration gets a distinct name.
               if (targetName == null) {
                  String name = ImageCapture.class.getCanonicalName() + "-" + UUID.randomUUID();
                  this.config.insertOption(TargetConfig.OPTION_TARGET_NAME, name);
               }
               return;
            }
         case 2:
            {
               this.config = bundle;
               ConfigOption classOption = TargetConfig.OPTION_TARGET_CLASS;
               Object storedClass = null;
               try {
                  storedClass = bundle.retrieveOption(classOption);
               } catch (IllegalArgumentException e) {
               }

               Class targetClass = (Class)storedClass;
               if (targetClass != null && !targetClass.equals(Preview.class)) {
                  SwitchAdapter.throwIllegalArgumentTriple("Invalid target class configuration for ", this, ": ", targetClass);
                  throw null;
               }

               this.config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.PREVIEW);
               MutableOptionsBundle target = this.config;
               target.insertOption(TargetConfig.OPTION_TARGET_CLASS, Preview.class);
               ConfigOption nameOption = TargetConfig.OPTION_TARGET_NAME;
               try {
                  targetName = target.retrieveOption(nameOption);
               } catch (IllegalArgumentException e) {
               }

               if (targetName == null) {
                  String name = Preview.class.getCanonicalName() + "-" + UUID.randomUUID();
                  this.config.insertOption(TargetConfig.OPTION_TARGET_NAME, name);
               }

               ConfigOption mirrorOption = ImageOutputConfig.OPTION_MIRROR_MODE;
               // -1 is the fallback when the option is absent, so both an unset mode and an
               // explicit -1 are replaced by 2; bundle here is the same object as this.config.
               Object mirrorMode = -1;
               try {
                  mirrorMode = bundle.retrieveOption(mirrorOption);
               } catch (IllegalArgumentException e) {
               }

               if (((Integer)mirrorMode).intValue() == -1) {
                  bundle.insertOption(ImageOutputConfig.OPTION_MIRROR_MODE, 2);
               }
               return;
            }
         default:
            {
               this.config = bundle;
               ConfigOption classOption = TargetConfig.OPTION_TARGET_CLASS;
               Object storedClass = null;
               try {
                  storedClass = bundle.retrieveOption(classOption);
               } catch (IllegalArgumentException e) {
               }

               Class targetClass = (Class)storedClass;
               if (targetClass != null && !targetClass.equals(ImageAnalysis.class)) {
                  SwitchAdapter.throwIllegalArgumentTriple("Invalid target class configuration for ", this, ": ", targetClass);
                  throw null;
               }

               this.config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.IMAGE_ANALYSIS);
               MutableOptionsBundle target = this.config;
               target.insertOption(TargetConfig.OPTION_TARGET_CLASS, ImageAnalysis.class);
               ConfigOption nameOption = TargetConfig.OPTION_TARGET_NAME;
               try {
                  targetName = target.retrieveOption(nameOption);
               } catch (IllegalArgumentException e) {
               }

               if (targetName == null) {
                  String name = ImageAnalysis.class.getCanonicalName() + "-" + UUID.randomUUID();
                  target.insertOption(TargetConfig.OPTION_TARGET_NAME, name);
               }
               return;
            }
      }
   }

   /**
    * The config is built from OptionsBundle.from of the current bundle, and
    * ImageOutputConfig.validateConfig runs on it before the Preview is constructed.
    */
   public Preview createPreview() {
      PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(this.config));
      ImageOutputConfig.validateConfig(previewConfig);
      Preview preview = new Preview(previewConfig);
      preview.p = Preview.w;
      return preview;
   }

   @Override
   public final MutableOptionsBundle getConfig() {
      // Every branch returns the same bundle, so the result does not depend on configType.
      switch (this.configType) {
         case 0:
            return this.config;
         case 1:
            return this.config;
         default:
            return this.config;
      }
   }

   /**
    * Stores the same rotation under both the target-rotation and app-target-rotation options,
    * replacing any earlier values of either.
    */
   public void setTargetRotation(int rotation) {
      ConfigOption rotationOption = ImageOutputConfig.OPTION_TARGET_ROTATION;
      Integer boxedRotation = rotation;
      this.config.insertOption(rotationOption, boxedRotation);
      this.config.insertOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, rotation);
   }

   @Override
   public final UseCaseConfig createUseCase() {
      // The mapping here is 0 for analysis, 1 for capture and anything else for preview. It agrees
      // with the constructor's choice only for the values 0, 1 and 2 that the one-argument
      // constructor produces.
      int type = this.configType;
      MutableOptionsBundle bundle = this.config;
      switch (type) {
         case 0:
            return new ImageAnalysisConfig(OptionsBundle.from(bundle));
         case 1:
            return new ImageCaptureConfig(OptionsBundle.from(bundle));
         default:
            return new PreviewConfig(OptionsBundle.from(bundle));
      }
   }

   /**
    * Starts from an empty bundle. For example, type 7 becomes 0, so the constructor sets up image
    * analysis and createUseCase later returns an ImageAnalysisConfig.
    */
   public CameraConfigProvider(int type) {
      // 1 = image capture, 2 = preview, anything else = image analysis
      this(MutableOptionsBundle.create(), type == 1 ? 1 : (type == 2 ? 2 : 0));
   }
}
